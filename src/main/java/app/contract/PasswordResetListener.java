package app.contract;

public interface PasswordResetListener {
}
