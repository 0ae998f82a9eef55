package app.push.core;

/**
 * The annotation type the registration adapters' descriptors describe.
 */
public @interface RegistrationTarget {
}
