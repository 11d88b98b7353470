// Stand-in for the maker's utility library (mylibsutil), which no registry serves: work posted to
// the main thread.
package mylibsutil.myinterface;

public interface IHandler {
    void doWork();
}
