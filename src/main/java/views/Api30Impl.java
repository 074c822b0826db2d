package views;

/** The view implementation for API 30 and later. */
public class Api30Impl extends Api29Impl {
}
