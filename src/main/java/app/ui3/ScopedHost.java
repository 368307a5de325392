/*
 * A host that is both a ScopeOwner and a PlayerCommand and exposes its ScopeState.
 */
package app.ui3;

import scope.ScopeOwner;
import scope.ScopeState;

import command.PlayerCommand;

public abstract interface ScopedHost
  extends ScopeOwner, PlayerCommand
{
  ScopeState getScope();
}
