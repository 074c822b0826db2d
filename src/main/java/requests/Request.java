package requests;

/** The response a RequestJob's listener receives. */
public final class Request {
}
