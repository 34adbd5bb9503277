package app.checkable;

/**
 * The item a CheckBoxHolder's checkbox stands for; it declares nothing that callers use.
 */
public class CheckableItem {
}
