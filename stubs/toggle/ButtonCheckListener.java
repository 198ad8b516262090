package toggle;

/** Stand-in for material's button toggle group listener. */
public interface ButtonCheckListener {
    void onButtonChecked(int checkedId, boolean isChecked);
}
