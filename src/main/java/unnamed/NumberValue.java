/*
 * Leaf value holding a long plus a priority node; equality and hashing use both the long and the
 * priority, while ordering compares the long alone.
 */
package unnamed;

public class NumberValue extends LeafValue {
    public final long value;

    /**
     * Unboxing a null Long throws NullPointerException.
     */
    public NumberValue(Long value, TreeNode node) {
        super(node);
        this.value = value.longValue();
    }

    @Override
    public Object getValue() {
        return Long.valueOf(this.value);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NumberValue)) {
            return false;
        }
        NumberValue otherN = (NumberValue) other;
        if (this.value == otherN.value && this.priority.equals(otherN.priority)) {
            return true;
        }
        return false;
    }

    @Override
    public int compareTo(LeafValue o) {
        // The other value must be a NumberValue, or the cast throws ClassCastException.
        return ValueUtils.compareLongs(this.value, ((NumberValue) o).value);
    }

    @Override
    public LeafValue.Kind getType() {
        return LeafValue.Kind.Number;
    }

    @Override
    public int hashCode() {
        long v = this.value;
        // Folds the 64 bits into 32 as Long.hashCode does; -1L folds to 0, so its hash is just the
        // priority's.
        return ((int) (v ^ (v >>> 32))) + this.priority.hashCode();
    }

    @Override
    public String toDisplayString(TreeNode.HashVersion version) {
        return priorityHash(version) + "number:" + ValueUtils.numberToString(this.value);
    }

    @Override
    public TreeNode copyWith(TreeNode newPriority) {
        // Returns a new value rather than changing this one.
        return new NumberValue(Long.valueOf(this.value), newPriority);
    }
}
