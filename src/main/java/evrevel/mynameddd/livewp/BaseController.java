package evrevel.mynameddd.livewp;

/** Keeps a level that can be changed later. */
public abstract class BaseController {
    public int level;

    protected BaseController(int level) {
        this.level = level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
