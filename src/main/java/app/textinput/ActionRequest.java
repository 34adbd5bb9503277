package app.textinput;

/**
 * The argument type of ActionFunction.FOR_ACTION; ActionFunction only casts to it.
 */
public final class ActionRequest {
}
