/*
 * Declares one lookup that takes a Class and a ResolutionContext and returns a ClassResolver.
 */
package app.resolver;

import app.resolution.ResolutionContext;

public interface ClassResolver {

    ClassResolver resolve(Class clazz, ResolutionContext m);
}
