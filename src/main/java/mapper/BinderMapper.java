package mapper;

/** Marks the events that ask the community pages to reset their lists. */
public interface BinderMapper {
}
