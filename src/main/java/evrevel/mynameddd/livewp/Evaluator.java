package evrevel.mynameddd.livewp;

/**
 * Evaluates a node within a scope (a BackgroundBitmapLoader of the scope form).
 */
public interface Evaluator {

    Value evaluate(BackgroundBitmapLoader scope, Value node);
}
