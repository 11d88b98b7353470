// Stand-in for the maker's utility library (mylibsutil), which no registry serves: work done off
// the main thread, then completed on it.
package mylibsutil.myinterface;

public interface IDoBackGround {
    void onDoBackGround(boolean isCancelled);

    void onCompleted();
}
