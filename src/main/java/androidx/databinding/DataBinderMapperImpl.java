/*
 * MergedDataBinderMapper asks each added mapper in turn, and the constructor adds only the app
 * package's mapper.
 */
package androidx.databinding;

/**
 * DataBindingUtil creates this mapper; it hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.misavia.bmn.DataBinderMapperImpl());
    }
}
