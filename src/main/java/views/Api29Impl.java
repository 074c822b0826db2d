package views;

/** The view implementation for API 29 and later. */
public class Api29Impl extends Api20Impl {
}
