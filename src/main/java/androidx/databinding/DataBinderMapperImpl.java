/*
 * Registers the mapper of each module that has binding layouts, so a binding lookup made through
 * the merged base class can reach any of these modules' layouts.
 */
package androidx.databinding;

/**
 * The app's merged data-binding mapper, which DataBindingUtil asks for every binding layout: the
 * mappers of the modules with binding layouts, each with the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * A module whose layouts are bound through DataBindingUtil needs its mapper added here.
   */
  DataBinderMapperImpl() {
    addMapper(new com.wellatro.common.DataBinderMapperImpl());
    addMapper(new com.wellatro.evvaza.fenralin.DataBinderMapperImpl());
    addMapper(new com.wellatro.evvaza.commodity.DataBinderMapperImpl());
    addMapper(new com.wellatro.evvaza.newscontent.DataBinderMapperImpl());
  }
}
