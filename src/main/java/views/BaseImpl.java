package views;

/** The view implementation a HelperHolder holds below API 20; later levels extend it. */
public class BaseImpl {
}
