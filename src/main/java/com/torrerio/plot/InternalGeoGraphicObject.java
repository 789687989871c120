/*
 * Lets this package create GeoGraphicObject wrappers from a native handle by forwarding to the
 * protected factory with the flag fixed to false.
 */
package com.torrerio.plot;

import com.torrerio.data.GeoGraphicObject;

class InternalGeoGraphicObject extends GeoGraphicObject
{
	private InternalGeoGraphicObject()
	{

	}

	public static final GeoGraphicObject createInstance(long handle)
	{
		return GeoGraphicObject.createInstance(handle, false);
	}
}
