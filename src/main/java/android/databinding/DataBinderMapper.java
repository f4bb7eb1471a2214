package android.databinding;

import android.view.View;

/**
 * The mapper the data binding library creates itself ({@code new DataBinderMapper()} in
 * DataBindingUtil) and whose TARGET_MIN_SDK ViewDataBinding reads. Its lookups go to
 * DataBinderMapperImpl, which overrides all four of them, so that instance never delegates.
 */
public class DataBinderMapper {
    /**
     * The app's minSdkVersion. At 14 or more the library keeps a binding on its root view under
     * the id R.id.dataBinding rather than in the view's tag.
     */
    public static final int TARGET_MIN_SDK = 19;

    /**
     * Created on first use, not in the constructor: DataBinderMapperImpl is itself a
     * DataBinderMapper, so creating it here would recurse.
     */
    private DataBinderMapper mImpl;

    public DataBinderMapper() {
    }

    private DataBinderMapper getImpl() {
        if (mImpl == null) {
            mImpl = new DataBinderMapperImpl();
        }
        return mImpl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return getImpl().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return getImpl().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return getImpl().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return getImpl().convertBrIdToString(id);
    }
}
