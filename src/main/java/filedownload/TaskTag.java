package filedownload;

import java.util.Objects;

/** The caller's tag on a download task; tasks with equal tags share one attach key. */
public final class TaskTag {
    public final Object value;

    public TaskTag(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TaskTag && Objects.equals(((TaskTag) o).value, this.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }
}
