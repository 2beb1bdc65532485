package app.tree;

/** A tree node with children. */
public abstract class BranchNode implements TreeNode {
}
