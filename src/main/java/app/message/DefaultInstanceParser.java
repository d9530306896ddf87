/*
 * Parses messages of the same type as the default instance it is given. The constructor only
 * passes that instance on to the protobuf base parser.
 */
package app.message;

import com.google.protobuf.GeneratedMessageLite;

/** GeneratedMessageLite.DefaultInstanceBasedParser under this package's name. */
public class DefaultInstanceParser extends GeneratedMessageLite.DefaultInstanceBasedParser {
    /**
     * The instance passed here fixes the message type that every parse returns.
     */
    public DefaultInstanceParser(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
