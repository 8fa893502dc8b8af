package evrevel.mynameddd.livewp;

/**
 * A result that stops the evaluation of the list it comes from.
 */
public class ControlFlow extends Value {}
