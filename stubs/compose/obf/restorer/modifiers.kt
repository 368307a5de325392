// Stand-in for androidx.compose.ui.Modifier under the name the restorer gave it in package modifiers.
package modifiers

interface Modifier2 : androidx.compose.ui.Modifier
