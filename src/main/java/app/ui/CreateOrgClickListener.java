package app.ui;

public interface CreateOrgClickListener {
}
