// Backend stand-in: answers one kind of request.
package stubserver;

public interface Handler {
    Reply handle(Call call) throws Exception;
}
