package app.tree;

/** A node of a sorted tree; NoopHelper is the empty one. */
public interface TreeNode {
}
