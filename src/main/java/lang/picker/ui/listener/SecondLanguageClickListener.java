package lang.picker.ui.listener;

/**
 * A tap on a row of the second (target) language list, by position.
 */
public interface SecondLanguageClickListener {
    void onClick(int position);
}
