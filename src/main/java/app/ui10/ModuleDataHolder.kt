/*
 * Delegates moduleData to what SwipeRefreshBox.createLazyValue builds from the given container.
 */
package app.ui10

abstract class ModuleDataHolder(container: DeclarationContainerImpl) {
    val moduleData by SwipeRefreshBox.createLazyValue(null, aq.o0_2(26, container))
}
