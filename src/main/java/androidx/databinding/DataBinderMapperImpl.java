/*
 * Registers the app's generated mapper when it is built, so the merged mapper can resolve the
 * app's layouts.
 */
package androidx.databinding;

/** Joins the app's layout-to-binding mapper to DataBindingUtil, which looks this class up by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenbelio.cleanmasterpro.DataBinderMapperImpl());
    }
}
