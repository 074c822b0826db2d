package views;

/** The view implementation for API 20 and later. */
public class Api20Impl extends BaseImpl {
}
