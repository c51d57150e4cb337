package tw.com.torrovik.IMAndroidSdk.event;

import tw.com.torrovik.IMAndroidSdk.data.IMData;

/**
 * The events that InstantMessageService posts on the EventBus for the chat screen.
 */
public class ServiceEvent {

    /** A message received in the room. */
    public static class MessageEvent {
        private final IMData data;

        public MessageEvent(IMData data) {
            this.data = data;
        }

        public IMData getData() {
            return data;
        }
    }

    /** A change of the hub connection: the service's connection status code and its message. */
    public static class ConnectionStatusEvent {
        private final int status;
        private final String message;

        public ConnectionStatusEvent(int status, String message) {
            this.status = status;
            this.message = message;
        }

        public int getStatus() {
            return status;
        }
    }

    /** The outcome of sending a message: the service's message status code and its message. */
    public static class MessageStatusEvent {
        private final int status;
        private final String message;

        public MessageStatusEvent(int status, String message) {
            this.status = status;
            this.message = message;
        }

        public int getStatus() {
            return status;
        }
    }
}
