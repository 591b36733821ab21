/*
 * Species labels that SpeciesMapper matches against hit sources to pick item types.
 */
package com.selvoro.search.data.mapper

const val SpecieMateria = "Matéria"
const val SpecieVideo = "Vídeo On Demand"
const val SpecieBlog = "Blogs"
