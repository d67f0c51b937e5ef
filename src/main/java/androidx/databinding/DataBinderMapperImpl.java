/*
 * Registers the app's own mapper, so the merged mapper can resolve this app's layouts.
 */
package androidx.databinding;

/** The app's merged mapper, which the data binding runtime loads by this name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.solvinex.retro_saga.DataBinderMapperImpl());
    }
}
