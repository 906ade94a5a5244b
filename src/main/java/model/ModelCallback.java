package model;

/** A view model that attaches itself to a BaseModel to be told of its loads. */
public interface ModelCallback {
}
