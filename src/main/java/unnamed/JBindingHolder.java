/*
 * An empty final class that carries only the JBindingInclude annotation.
 */
package unnamed;

import com.autonavi.base.amap.mapcore.jbinding.JBindingInclude;

@JBindingInclude
public final class JBindingHolder {
}
