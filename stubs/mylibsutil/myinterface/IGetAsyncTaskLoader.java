// Stand-in for the maker's utility library (mylibsutil), which no registry serves: hands over the
// loader that runs background work.
package mylibsutil.myinterface;

public interface IGetAsyncTaskLoader {
    void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader);
}
