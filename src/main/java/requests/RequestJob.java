package requests;

import android.os.Handler;

import sync.Gate;

/** A request in flight: its open connection, the gate waiters wait at, and where the response goes. */
public final class RequestJob {
    public interface Connection {
        void close();
    }

    public interface Listener {
        void onResponse(Request response);
    }

    public static final class Session {
        public final Connection connection;

        public Session(Connection connection) {
            this.connection = connection;
        }
    }

    public final Session session;
    public final Gate gate;
    // the listener is called on this handler's thread
    public final Handler handler;
    public final Listener listener;

    public RequestJob(Session session, Gate gate, Handler handler, Listener listener) {
        this.session = session;
        this.gate = gate;
        this.handler = handler;
        this.listener = listener;
    }
}
