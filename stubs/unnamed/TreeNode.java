// Stand-in for the Firebase Realtime Database client's TreeNode; plain bodies.
package unnamed;

public interface TreeNode {
    public enum HashVersion {
    }
}
