package app.tree;

/** Colour of a node of a red-black tree. */
public enum NodeColor {
    RED,
    BLACK
}
