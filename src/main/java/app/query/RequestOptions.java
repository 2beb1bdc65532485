package app.query;

import app.snapshot.NodeIndex;

/** A query: its parameters, of which NoopHelper reads the index. */
public final class RequestOptions {
    public final Params params;

    public RequestOptions(Params params) {
        this.params = params;
    }

    public static final class Params {
        public final NodeIndex index;

        public Params(NodeIndex index) {
            this.index = index;
        }
    }
}
