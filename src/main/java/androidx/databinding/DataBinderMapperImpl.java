package androidx.databinding;

/**
 * What the data-binding build generates for an app: the mapper that DataBindingUtil loads by
 * this name, joining the app's own mapper, which in turn names its libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Adds the app's own mapper, which has the same simple name in the app package. Merged
        // lookups reach layouts through it.
        addMapper(new ru.belvitra.myinnor.DataBinderMapperImpl());
    }
}
