package one.hendra.androidbase.util.mapper;

import java.util.List;

/**
 * Converts whole lists in both directions through map and reverseMap.
 */
public interface ListMapper<I, O> extends Mapper<List<I>, List<O>> {
}
