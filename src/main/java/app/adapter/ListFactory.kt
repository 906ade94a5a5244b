/*
 * A no-argument function object that returns a new empty ArrayList on each call; its two shared
 * instances serve as lazy initializers for list properties.
 */
package app.adapter

import kotlin.jvm.internal.Lambda

/**
 * A lambda that creates a list.
 */
class ListFactory(arity: Int, @JvmField val variant: Int) : Lambda<MutableList<Any?>>(arity), () -> MutableList<Any?> {

  companion object {
    @JvmField
    val defaultInstance = ListFactory(0, 0)
    @JvmField
    val secondaryInstance = ListFactory(0, 1)
  }

  override fun invoke(): MutableList<Any?> = when (variant) {
      0 -> ArrayList()
      else -> ArrayList()
  }
}
