package evrevel.mynameddd.livewp;

/** Something that holds on to resources until released. */
public interface Resource {
    void release();
}
