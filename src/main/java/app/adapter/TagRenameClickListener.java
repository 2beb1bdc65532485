package app.adapter;

public interface TagRenameClickListener {
}
