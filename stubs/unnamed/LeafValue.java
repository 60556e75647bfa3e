// Stand-in for the Firebase Realtime Database client's LeafValue; plain bodies.
package unnamed;

public abstract class LeafValue implements TreeNode {
    public TreeNode priority;

    public LeafValue(TreeNode priority) {
        this.priority = priority;
    }

    public abstract Object getValue();

    public abstract int compareTo(LeafValue leafValue);

    public abstract Kind getType();

    public abstract String toDisplayString(TreeNode.HashVersion hashVersion);

    public abstract TreeNode copyWith(TreeNode treeNode);

    /**
     * Always null here; Firebase's LeafNode builds it from the priority.
     */
    public String priorityHash(TreeNode.HashVersion hashVersion) {
        return null;
    }

    public enum Kind {
        Number
    }
}
