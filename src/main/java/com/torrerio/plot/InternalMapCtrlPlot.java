/*
 * Lets this package read a MapControl's native handle through MapControl's protected callback.
 * AnimationManager.addMapControl uses it.
 */
package com.torrerio.plot;

import com.torrerio.ui.MapControl;

class InternalMapCtrlPlot extends MapControl
{
	@SuppressWarnings("unused")
	private InternalMapCtrlPlot()
	{

	}
	public static long gethandle(MapControl mapControl)
	{
		return MapControl.getHandleCallBack(mapControl);
	}
}
