package app.tree;

/** A tree node holding one key and its value. */
public class ValueNode implements TreeNode {
    public final Object key;
    public final Object value;

    public ValueNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
