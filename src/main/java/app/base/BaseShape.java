/*
 * Abstract type that adds no members of its own; subclasses get only what AppUtils provides.
 */
package app.base;

import util.AppUtils;

public abstract class BaseShape extends AppUtils
{
}
