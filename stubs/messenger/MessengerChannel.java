// Stand-in for the request options builder: the values RequestOptions copies.
package messenger;

public final class MessengerChannel {
    public Object pageSource;
    public Object flag;
    public Object cacheMode;
    public Object firstNumber;
    public Object secondNumber;
}
