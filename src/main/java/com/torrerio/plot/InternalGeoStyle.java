/*
 * Exposes GeoStyle's protected handle operations, which create, clear, change and refresh a
 * style's native handle, to this package as static forwarders.
 */
package com.torrerio.plot;

import com.torrerio.data.GeoStyle;

class InternalGeoStyle extends GeoStyle
{
	private InternalGeoStyle()
	{

	}

	public static final GeoStyle createInstance(long handle)
	{
		return GeoStyle.createInstance(handle);
	}

	public static final void clearHandle(GeoStyle geoStyle)
	{
		GeoStyle.clearHandle(geoStyle);
	}

	public static final void changeHandle(GeoStyle geoStyle, long handle)
	{
		GeoStyle.changeHandle(geoStyle, handle);
	}

	public static final void refreshHandle(GeoStyle geoStyle, long handle)
	{
		GeoStyle.refreshHandle(geoStyle, handle);
	}
}
