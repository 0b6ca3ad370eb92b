package one.hendra.androidbase.util.mapper;

public interface Mapper<I,O> {

    public O map(I i);

    public I reverseMap(O o);

}
